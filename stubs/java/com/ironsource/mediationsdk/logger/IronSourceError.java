// Stand-in for the ironSource SDK's com.ironsource.mediationsdk.logger.IronSourceError (not the real SDK).
package com.ironsource.mediationsdk.logger;

/**
 * Carries only a message; ironSource's IronSourceError also has an error code.
 */
public class IronSourceError {
    private final String errorMessage;

    public IronSourceError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
