// Stand-in for OkHttp Callback: l = onFailure, m = onResponse.
package jc;

import java.io.IOException;

import nc.o_2;

public interface d_2 {
    void l(o_2 call, IOException exception);

    void m(o_2 call, b0_2 response);
}
