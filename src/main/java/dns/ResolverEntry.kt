/*
 * Names OkHttp's DNS-over-HTTPS resolver ResolverEntry within package dns.
 */
package dns

typealias ResolverEntry = okhttp3.dnsoverhttps.DnsOverHttps
