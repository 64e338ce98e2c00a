package com.xmiles.sceneadsdk.base.common;

/**
 * Stand-in for the ad SDK's constants: the directory that downloaded apps go to.
 */
public interface IConstants {

    interface Path {
        /** Directory type under the external storage that downloaded APKs are saved in. */
        String DOWNLOAD_APP_PATH = "Download";
    }
}
