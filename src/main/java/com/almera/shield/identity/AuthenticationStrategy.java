package com.almera.shield.identity;

/**
 * The interface for authentication strategies.
 */
public interface AuthenticationStrategy {

    /**
     * Called when user tries to log in.
     *
     * @param login    User's provided login.
     * @param password User's provided password.
     * @return True if user is authenticated correctly, false otherwise
     */
    boolean authenticate(String login, String password);
}
