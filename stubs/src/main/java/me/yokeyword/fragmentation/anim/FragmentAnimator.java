package me.yokeyword.fragmentation.anim;

/**
 * Stand-in for Fragmentation's FragmentAnimator (not served by any registry): the animations of a
 * fragment's transactions. The stand-in runs no transaction animations, so it carries none.
 */
public class FragmentAnimator {
}
