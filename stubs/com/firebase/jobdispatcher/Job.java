// Stand-in for Firebase JobDispatcher's Job and Job.Builder (firebase-jobdispatcher is not served). Builder names are the
// ProGuard ones callers use: a(service), a(lifetime), a(tag), a(recurring), a(trigger), a(retry), b(replaceCurrent), j() = build.
package com.firebase.jobdispatcher;

public class Job {
    public static final int LIFETIME_FOREVER = 2;

    final Class<? extends s> service;
    final String tag;
    final int lifetime;
    final boolean recurring;
    final boolean replaceCurrent;
    final y trigger;
    final x retryStrategy;

    private Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
        lifetime = builder.lifetime;
        recurring = builder.recurring;
        replaceCurrent = builder.replaceCurrent;
        trigger = builder.trigger;
        retryStrategy = builder.retryStrategy;
    }

    public static class Builder {
        private Class<? extends s> service;
        private String tag;
        private int lifetime;
        private boolean recurring;
        private boolean replaceCurrent;
        private y trigger = y.a(0, 30);
        private x retryStrategy = x.a;

        Builder() {
        }

        public Builder a(Class<? extends s> service) { this.service = service; return this; }

        public Builder a(int lifetime) { this.lifetime = lifetime; return this; }

        public Builder a(String tag) { this.tag = tag; return this; }

        public Builder a(boolean recurring) { this.recurring = recurring; return this; }

        public Builder a(y trigger) { this.trigger = trigger; return this; }

        public Builder a(x retryStrategy) { this.retryStrategy = retryStrategy; return this; }

        public Builder b(boolean replaceCurrent) { this.replaceCurrent = replaceCurrent; return this; }

        public Job j() { return new Job(this); }
    }
}
