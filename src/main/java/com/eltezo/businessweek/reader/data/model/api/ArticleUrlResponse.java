/*
 * Empty model type that declares no fields or methods, so its instances carry no data.
 */
package com.eltezo.businessweek.reader.data.model.api;

public class ArticleUrlResponse {
}
