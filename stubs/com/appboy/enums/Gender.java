// Stand-in for the Appboy (Braze) SDK (com.appboy), which no registry serves. It records and sends nothing.
package com.appboy.enums;

public enum Gender {
    MALE,
    FEMALE
}
