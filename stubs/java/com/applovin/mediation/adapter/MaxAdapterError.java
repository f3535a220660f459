package com.applovin.mediation.adapter;

import com.applovin.mediation.MaxError;

/** Stand-in for the AppLovin MAX mediation adapter API type of the same name (the members the custom adapters use). */
public class MaxAdapterError implements MaxError {
    public static final MaxAdapterError UNSPECIFIED = new MaxAdapterError(-1, "Unspecified error");
    public static final MaxAdapterError NO_FILL = new MaxAdapterError(204, "No Fill");
    public static final MaxAdapterError NOT_INITIALIZED = new MaxAdapterError(-5208, "Adapter not initialized");

    private final int code;
    private final String message;

    public MaxAdapterError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
