package com.prilaria.writing.user.um;

/**
 * The client-side placeholder for the server call that turns a one-click login token into the
 * phone number. Only the server can do that exchange (it holds the verification keys), and the
 * app sends the token to it through Api.umPhoneVerifyLogin; the client knows no number.
 */
public class MockRequest {

    /**
     * Always null: no phone number can be read from the token on the client.
     */
    public static String getPhoneNumber(String token) {
        return null;
    }
}
