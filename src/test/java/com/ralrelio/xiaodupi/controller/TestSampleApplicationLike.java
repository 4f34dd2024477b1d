package com.ralrelio.xiaodupi.controller;

import com.ralrelio.standin.HttpStandInServer;

import java.io.IOException;

/**
 * The application Robolectric creates for the manifest's SampleApplicationLike (its Test-prefixed
 * twin): the same start, with the app's API setting (ralrelio.baseUrl) pointed first at one
 * loopback stand-in server, started once for the run.
 */
public class TestSampleApplicationLike extends SampleApplicationLike {

    private static HttpStandInServer server;

    public static synchronized HttpStandInServer server() {
        try {
            if (server == null) {
                server = HttpStandInServer.start(0);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("ralrelio.baseUrl", server.getBaseUrl());
        return server;
    }

    @Override
    public void onCreate() {
        server();
        super.onCreate();
    }
}
