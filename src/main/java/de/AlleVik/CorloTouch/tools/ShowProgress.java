package de.AlleVik.CorloTouch.tools;

/**
 * Declared as a field of ActivityRoomList; nothing uses it.
 */
public class ShowProgress {
}
