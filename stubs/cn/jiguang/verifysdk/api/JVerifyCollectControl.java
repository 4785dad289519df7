// Stands in for JVerification's data-collection switches (cn.jiguang.verifysdk.api
// .JVerifyCollectControl): which device identifiers the SDK may read.
package cn.jiguang.verifysdk.api;

public class JVerifyCollectControl {
    public final boolean imei;
    public final boolean mac;
    public final boolean cell;
    public final boolean imsi;

    private JVerifyCollectControl(Builder b) {
        this.imei = b.imei;
        this.mac = b.mac;
        this.cell = b.cell;
        this.imsi = b.imsi;
    }

    public static class Builder {
        private boolean imei = true, mac = true, cell = true, imsi = true;

        public Builder imei(boolean enable) { this.imei = enable; return this; }
        public Builder mac(boolean enable) { this.mac = enable; return this; }
        public Builder cell(boolean enable) { this.cell = enable; return this; }
        public Builder imsi(boolean enable) { this.imsi = enable; return this; }

        public JVerifyCollectControl build() {
            return new JVerifyCollectControl(this);
        }
    }
}
