/*
 * The answer of the real request: a single location string.
 */
package com.syteto.bean.init;

public class RealLinks {
	public String location;
}
