package app.flow

// The event type of events.EventBus (which stands for app.flow's bus): any object is an event.
typealias BusEvent = Any
