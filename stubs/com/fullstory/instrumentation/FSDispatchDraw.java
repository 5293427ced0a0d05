// Stand-in for the FullStory SDK (com.fullstory), which no registry serves. It records and sends nothing.
package com.fullstory.instrumentation;

/** Marks a ViewGroup for session capture; nothing is captured here. */
public interface FSDispatchDraw {
}
