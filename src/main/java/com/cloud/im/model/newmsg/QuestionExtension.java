package com.cloud.im.model.newmsg;

import java.util.List;

/**
 * A question with its answers, and whether it was answered.
 */
public class QuestionExtension extends MessageExtension {
    public String questionId;
    public String text;
    public List<AnswerMessage> answerList;
    public boolean isAnswered;
}
