/*
 * Three gender values, named Gender, Female and Male.
 */
package com.talvino.musera.enums;

public enum Gender {
    Gender,
    Female,
    Male
}
