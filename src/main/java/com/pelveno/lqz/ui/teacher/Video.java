package com.pelveno.lqz.ui.teacher;

/**
 * One rendition of a parsed video (VideoModel's entries). Nothing in the build requests or reads
 * one, so it has no fields.
 */
public class Video {
}
