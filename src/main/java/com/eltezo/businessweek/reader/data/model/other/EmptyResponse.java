/*
 * Declares a class with no fields or methods.
 */
package com.eltezo.businessweek.reader.data.model.other;

public class EmptyResponse {
}
