package com.applovin.impl.b.b;

/**
 * Stand-in for the ad SDK's consent vocabulary: ad service types (a_2), how a vendor declares a
 * purpose (e_2) and the consent purposes (b_3).
 */
public class b_2 {
    public enum a_2 { PERSONALIZED, NON_PERSONALIZED, LIMITED }

    public enum e_2 { UNDECLARED, CONSENT, LEGITIMATE_INTEREST }

    public enum b_3 {
        STORAGE, BASIC_ADS, ADS_PROFILE, PERSONALIZED_ADS, CONTENT_PROFILE, PERSONALIZED_CONTENT,
        AD_MEASUREMENT, CONTENT_MEASUREMENT, AUDIENCE_RESEARCH, PRODUCT_DEVELOPMENT
    }
}
