/*
 * Unchecked exception that ResponseMapper throws for an expired login, which LoginRetryHandler
 * answers by sending the user to the login screen.
 */
package com.brisaria.sharecable.network;

public class LoginExpiredException extends RuntimeException {
    private String message;

    public LoginExpiredException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
