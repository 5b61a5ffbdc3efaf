/*
 * Podcast history reply that adds nothing to TaskResponse, so it carries only the inherited
 * message.
 */
package com.eltezo.businessweek.reader.data.model.api;

public class PodcastHistoryResponse extends TaskResponse {

}
