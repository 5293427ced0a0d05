/*
 * Fans every Tracking call out to each wrapped instance in list order with the same arguments, so
 * one object can stand for several tracking backends. An exception thrown by one instance ends the
 * loop, and later instances do not receive that call.
 */
package com.evmemex.tracking

class TrackingAggregate(private val trackingInstances: List<Tracking>) : Tracking {
    
    override fun identify() {
        trackingInstances.forEach { tracking -> 
            tracking.identify() 
        }
    }
    
    override fun track(trackingEvent: TrackingEvent) {
        trackingInstances.forEach { tracking -> 
            tracking.track(trackingEvent) 
        }
    }
    
    override fun screen(trackingElementObject: TrackingElementScreen) {
        trackingInstances.forEach { tracking -> 
            tracking.screen(trackingElementObject) 
        }
    }
    
    override fun setKey(key: String, value: Any?) {
        trackingInstances.forEach { tracking -> 
            tracking.setKey(key, value)
        }
    }
    
    override fun logout() {
        trackingInstances.forEach { tracking -> 
            tracking.logout() 
        }
    }
}
