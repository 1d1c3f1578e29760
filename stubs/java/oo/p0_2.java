package oo;

import okhttp3.ResponseBody;

/** Stand-in for OkHttp's ResponseBody under its renamed name: an okhttp3.ResponseBody. */
public abstract class p0_2 extends ResponseBody {
}
