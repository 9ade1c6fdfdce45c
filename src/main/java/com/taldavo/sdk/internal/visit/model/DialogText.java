/*
 * Plain mutable holder for three display strings (headline, subtitle, footnote); each starts null
 * and each setter replaces its field with no checks.
 */
package com.taldavo.sdk.internal.visit.model;

public class DialogText {
    private String headline;
    private String subtitle;
    private String footnote;

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getFootnote() {
        return footnote;
    }

    public void setFootnote(String footnote) {
        this.footnote = footnote;
    }
}
