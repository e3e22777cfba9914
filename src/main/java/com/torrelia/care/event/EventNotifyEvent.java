package com.torrelia.care.event;

/**
 * EventBus event telling that new alarm events have arrived; subscribers reload what they show.
 */
public class EventNotifyEvent {
}
