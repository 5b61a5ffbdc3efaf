/*
 * Declares an empty, final utility class with no members.
 */
package com.eltezo.businessweek.reader.utils;

public final class DBUtil {
}
