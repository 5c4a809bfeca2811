/*
 * AWS SDK credentials under a signing-package name; any AWSCredentials implementation fits.
 */
package app.network.signing

typealias AwsCredentials = com.amazonaws.auth.AWSCredentials
