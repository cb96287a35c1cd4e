package com.applovin.impl.b.b;

/**
 * Stand-in for the ad SDK's consent record of one vendor: its name, the user's approvals, its ad
 * service type, and per purpose (numbered from 1) its declaration, the service type it is required
 * for and the user's selection.
 */
public class c_2 {
    private final String name;
    private final boolean consent;
    private final boolean interest;
    private final b_2.a_2 serviceType;
    private final b_2.e_2[] declarations;
    private final b_2.a_2[] required;
    private final boolean[] selected;

    public c_2(String name, boolean consent, boolean interest, b_2.a_2 serviceType, b_2.e_2[] declarations,
            b_2.a_2[] required, boolean[] selected) {
        this.name = name;
        this.consent = consent;
        this.interest = interest;
        this.serviceType = serviceType;
        this.declarations = declarations;
        this.required = required;
        this.selected = selected;
    }

    public String b() {
        return name;
    }

    public boolean c() {
        return consent;
    }

    public boolean d() {
        return interest;
    }

    public b_2.a_2 a() {
        return serviceType;
    }

    public b_2.e_2 b(int purpose) {
        return declarations[purpose - 1];
    }

    public b_2.a_2 a(int purpose) {
        return required[purpose - 1];
    }

    public Boolean c(int purpose) {
        return selected[purpose - 1];
    }

    /** A purpose's selection is valid when the vendor declares nothing for it or the user selected it. */
    public boolean d(int purpose) {
        return declarations[purpose - 1] == b_2.e_2.UNDECLARED || selected[purpose - 1];
    }
}
