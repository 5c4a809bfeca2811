package free.ai.photo.generator.collart.ai.keyprovider

/**
 * The AWS key pair the backend requests are signed with, from the system properties
 * "aws.access.key" and "aws.secret.key" (the local backend stand-in accepts any pair).
 */
class AwsKeyProvider {
    fun getAwsKey(): String = System.getProperty("aws.access.key") ?: "local-access-key"

    fun getAwsSecretKey(): String = System.getProperty("aws.secret.key") ?: "local-secret-key"
}
