/*
 * Declares an empty public class with no fields or methods.
 */
package com.eltezo.businessweek.reader;

public class DataBindingTriggerClass {
}
