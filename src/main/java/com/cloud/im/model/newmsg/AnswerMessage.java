/*
 * Serializable answer option listed in QuestionExtension.answerList; it is not itself a
 * MessageExtension.
 */
package com.cloud.im.model.newmsg;

import java.io.Serializable;

/**
 * One answer a user may pick for a question message.
 */
public class AnswerMessage implements Serializable {
    public String answerId;
    public String text;
    public String scriptMessageId;
}
