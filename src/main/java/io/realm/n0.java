package io.realm;

import com.melnevia.chat.model.Relationship;
import com.melnevia.chat.model.UserPreferences;

/**
 * Each realmGet$ accessor has a realmSet$ partner of the same type.
 */
public interface n0 {
    boolean C1();

    boolean C2();

    void D(int value);

    void D1(int value);

    boolean H2();

    void I(String value);

    void I0(boolean value);

    boolean J0();

    void J1(boolean value);

    void K0(int value);

    void K1(Relationship relationship);

    void M(String value);

    void O(int value);

    void O2(boolean value);

    void R1(UserPreferences userPreferences);

    void R2(int value);

    String V();

    void W(String value);

    void X2(boolean value);

    Relationship Y();

    void Z(boolean value);

    int Z1();

    boolean a0();

    boolean a2();

    boolean a3();

    boolean b1();

    String b2();

    boolean b3();

    String c0();

    void c2(boolean value);

    void c3(boolean value);

    void d(String value);

    void f0(String value);

    String g0();

    String h();

    void h2(String value);

    void i(boolean value);

    void i0(boolean value);

    void i1(String value);

    void i2(String value);

    boolean k();

    void k2(boolean value);

    int l0();

    void l1(boolean value);

    boolean m();

    void n(boolean value);

    int n1();

    String o();

    String o2();

    int q();

    String q0();

    void q1(String value);

    void r0(String value);

    /**
     * mAge is a boxed Integer, so callers must handle null before unboxing.
     */
    Integer realmGet$mAge();

    String realmGet$mGender();

    String realmGet$mGreeting();

    /**
     * mId is a primitive long and can never be null.
     */
    long realmGet$mId();

    String realmGet$mName();

    String realmGet$mRelationshipSpeed();

    String realmGet$mSlug();

    void realmSet$mAge(Integer value);

    void realmSet$mGender(String value);

    void realmSet$mGreeting(String value);

    void realmSet$mId(long value);

    void realmSet$mName(String value);

    void realmSet$mRelationshipSpeed(String value);

    void realmSet$mSlug(String value);

    String s1();

    String t1();

    String u1();

    boolean u2();

    String v2();

    boolean w1();

    int x2();

    UserPreferences y1();

    void y2(String value);

    void z(String value);

    void z0(boolean value);

}
