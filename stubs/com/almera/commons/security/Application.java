/*
 * Stand-in for the maker's security library, written for this project: the application a
 * profile is built for. The project reads nothing from it.
 */
package com.almera.commons.security;

public class Application {
}
