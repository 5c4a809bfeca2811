/*
 * OkHttp's DnsOverHttps resolver, which looks up host names over HTTPS, named ResolverEntry.
 */
package resolver

typealias ResolverEntry = okhttp3.dnsoverhttps.DnsOverHttps
