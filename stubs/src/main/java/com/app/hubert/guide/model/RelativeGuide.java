package com.app.hubert.guide.model;

/**
 * Stand-in for NewbieGuide's RelativeGuide (not served by any registry): a view placed beside a
 * highlight. The callers pass none, so it has no members.
 */
public class RelativeGuide {
}
