package com.xmiles.sceneadsdk.privacyAgreement;

/**
 * Stand-in for the ad SDK's privacy agreement callback: told when the user refuses the agreement.
 */
public interface IPrivacyAgreementCallback {

    void onRefuse();
}
