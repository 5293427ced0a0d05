// Stand-in for the Appboy (Braze) SDK (com.appboy), which no registry serves. It records and sends nothing.
package com.appboy;

import com.appboy.enums.Gender;
import com.appboy.enums.Month;
import com.appboy.models.outgoing.AttributionData;

/** The user's profile. Nothing is stored, so every setter answers false. */
public class AppboyUser {
    /**
     * A caller that checks the result sees every update as rejected, unlike Braze, whose setters
     * return true when the value is accepted.
     */
    public boolean setAttributionData(AttributionData attributionData) {
        return false;
    }

    public boolean setDateOfBirth(int year, Month month, int day) {
        return false;
    }

    public boolean setEmail(String email) {
        return false;
    }

    public boolean setFirstName(String firstName) {
        return false;
    }

    public boolean setLastName(String lastName) {
        return false;
    }

    public boolean setGender(Gender gender) {
        return false;
    }

    public boolean setPhoneNumber(String phoneNumber) {
        return false;
    }

    public boolean setHomeCity(String homeCity) {
        return false;
    }

    public boolean setCountry(String country) {
        return false;
    }

    public boolean setCustomUserAttribute(String key, boolean value) {
        return false;
    }

    public boolean setCustomUserAttribute(String key, int value) {
        return false;
    }

    public boolean setCustomUserAttribute(String key, float value) {
        return false;
    }

    public boolean setCustomUserAttribute(String key, double value) {
        return false;
    }

    public boolean setCustomUserAttribute(String key, long value) {
        return false;
    }

    public boolean setCustomUserAttribute(String key, String value) {
        return false;
    }

    public boolean setCustomUserAttributeToSecondsFromEpoch(String key, long secondsFromEpoch) {
        return false;
    }
}
