// Stand-in for OkGo's com.lzy.okgo.cache.CacheMode, which no registry here serves. The stand-in
// never caches, which is what NO_CACHE asks for.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
