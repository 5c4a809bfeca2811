/*
 * RequestSigner under the aws package; both names denote one type.
 */
package aws

typealias AwsSigner = app.network.signing.RequestSigner
