/*
 * Interactive input node holding a time; setTime notifies listener with the new TimeValue only
 * when the time changes, then stores it, so listener must be assigned first.
 */
package unnamed;

public final class FrameTimeHolder extends InputNodeBase implements FrameClock {
    
    public Disposable listener;
    
    public long time;
    
    @Override
    public final boolean isInteractive() {
        return true;
    }
    
    @Override
    public final void setTime(long time) {
        if(!TimeValue.areSame(this.time, time)) {
            this.listener.invoke(new TimeValue(time));
            
            this.time = time;
        }
    }
}
