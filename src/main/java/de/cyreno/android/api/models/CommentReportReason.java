package de.cyreno.android.api.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A reason a user can pick when reporting a comment; the id is sent with the report, the text is
 * shown in the choice list.
 */
public class CommentReportReason {

    @JsonProperty
    private int id;
    @JsonProperty
    private String text;

    /**
     * No-argument constructor for Jackson, which sets id and text by reflection.
     */
    public CommentReportReason() {}

    public int getId() { return id; }

    public String getText() { return text; }
}
