package com.prilaria.writing.model;

/**
 * One passage that the document chat server found for a query: a question and its answer.
 */
public class ChatDocSearchResultModel {

    private String question;

    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
