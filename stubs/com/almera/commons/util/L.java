/*
 * Stand-in for the maker's utility library, written for this project.
 */
package com.almera.commons.util;

public class L {

	/**
	 * Writes a line to the console.
	 */
	public static void n(String message) {
		System.out.println(message);
	}
}
