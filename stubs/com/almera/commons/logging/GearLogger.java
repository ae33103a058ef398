/*
 * Stand-in for the maker's logging library, written for this project: prints to the console the
 * messages whose level is within the configured one. Writing to a file is not part of it.
 */
package com.almera.commons.logging;

import com.vaadin.spring.annotation.SpringComponent;
import com.vaadin.spring.annotation.UIScope;

@SpringComponent
@UIScope
public class GearLogger {

	private static final String LINE = "  -----------------------------";

	private boolean printToConsole = true;
	private boolean printToFile = false;
	private LogLevel logLevel = LogLevel.DEBUG;

	public void setPrintToConsole(boolean printToConsole) {
		this.printToConsole = printToConsole;
	}

	public void setPrintToFile(boolean printToFile) {
		this.printToFile = printToFile;
	}

	public void setLogLevel(LogLevel logLevel) {
		this.logLevel = logLevel;
	}

	/**
	 * Prints the message when its level is within the configured level.
	 */
	public void addLog(String message, LogLevel level, LogType type) {
		if(printToConsole && level.ordinal() <= logLevel.ordinal())
			System.out.println("[" + type + "] " + message);
	}

	/**
	 * Prints a separator line.
	 */
	public void addLine() {
		if(printToConsole)
			System.out.println(LINE);
	}
}
