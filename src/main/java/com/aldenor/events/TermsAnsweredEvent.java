package com.aldenor.events;

import java.util.Date;

/** Reported when the user answers the terms: 1 accepted, 0 declined, -1 not yet. */
public class TermsAnsweredEvent {
    private int answer;
    private Date date;

    public TermsAnsweredEvent(int answer) {
        this.answer = answer;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
