/*
 * Callback that receives the position of a clicked item.
 */
package app.galvalor.com.galvalor.instrument.listenr;

public interface OnInstrumentListenr {
    public void onClick(int pos);
}
