/*
 * Stand-in for the maker's logging library, written for this project.
 */
package com.almera.commons.logging;

/**
 * The kind of a log message, printed in front of it.
 */
public enum LogType {
	INFO,
	WARN
}
