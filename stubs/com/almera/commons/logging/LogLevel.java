/*
 * Stand-in for the maker's logging library, written for this project.
 */
package com.almera.commons.logging;

/**
 * Log levels, from the most important to the most detailed: a logger set to a level prints the
 * messages of that level and of the levels before it.
 */
public enum LogLevel {
	CORE,
	DEBUG
}
