/*
 * atUinList starts null; each AtUin carries its own text to insert.
 */
package com.cloud.im.model.live;

import java.util.List;
import java.io.Serializable;

/**
 * Extra of a voice-room text: the users it names.
 */
public class TextExt implements Serializable {
    public List<AtUin> atUinList;
}
