package com.opensource.svgaplayer;

/**
 * Stand-in for SVGAPlayer's SVGAVideoEntity (not served by any registry): the parsed animation.
 * The stand-in parser parses nothing, so it holds nothing.
 */
public class SVGAVideoEntity {
    SVGAVideoEntity() {
    }
}
